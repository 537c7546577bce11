/* Stand-in API server (see ApiServer): the endpoints of the app's Detection part. */
package standin.api;

final class DetectionRoutes {

    DetectionRoutes(ApiServer server) {
    }
}
