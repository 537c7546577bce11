/* Stand-in API server (see ApiServer): the endpoints of the app's Me part. */
package standin.api;

final class MeRoutes {

    MeRoutes(ApiServer server) {
    }
}
