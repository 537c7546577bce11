/*
 * Carries a socket exception from the session's ConnectionListener onto the session's handler
 * thread and passes it on to connectCallback, if one is set.
 */
package com.zenvonix.cblib.mirror.device;

class SocketExceptionTask implements Runnable {

    final MirrorSession.ConnectionListener listener;
    final Exception exception;

    SocketExceptionTask(MirrorSession.ConnectionListener listener, Exception e) {
        this.listener = listener;
        this.exception = e;
    }

    @Override
    public void run() {
        // The null check runs at execution time, since startCapture() may have cleared the
        // callback after this task was posted.
        if (listener.session.connectCallback != null) {
            listener.session.connectCallback.onSocketException(exception);
        }
    }
}
