/* Stand-in API server (see ApiServer): the endpoints of the app's Start part. */
package standin.api;

final class StartRoutes {

    StartRoutes(ApiServer server) {
    }
}
