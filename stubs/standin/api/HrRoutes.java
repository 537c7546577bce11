/* Stand-in API server (see ApiServer): the endpoints of the app's Hr part. */
package standin.api;

final class HrRoutes {

    HrRoutes(ApiServer server) {
    }
}
