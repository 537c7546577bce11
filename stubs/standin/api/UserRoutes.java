/* Stand-in API server (see ApiServer): the endpoints of the app's User part. */
package standin.api;

final class UserRoutes {

    UserRoutes(ApiServer server) {
    }
}
