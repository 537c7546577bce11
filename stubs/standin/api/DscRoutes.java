/* Stand-in API server (see ApiServer): the endpoints of the app's Dsc part. */
package standin.api;

final class DscRoutes {

    DscRoutes(ApiServer server) {
    }
}
