/* Stand-in API server (see ApiServer): the endpoints of the app's Rf part. */
package standin.api;

final class RfRoutes {

    RfRoutes(ApiServer server) {
    }
}
