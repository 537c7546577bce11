/*
 * Sends the connector's three start-up commands by posting itself again on the connector's
 * handler. It counts with connector.step, which startInitSequence resets to 0.
 */
package com.zenvonix.cblib.ble;

/**
 *<pre>
 * Class:   com.zenvonix.cblib.ble
 *
 * Comment: Sends the start-up commands one by one, 100 ms apart
 *
 *</pre>
 */
class SequenceRunner implements Runnable {

    final BleConnector connection;

    SequenceRunner(BleConnector connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // The count goes up before the check, so the first run handles step 1 (command 7), then
        // step 2 (command 7), then step 3 (command 6), each 100 ms apart.
        connection.step++;
        if (connection.step == 1) {
            connection.sendFirstCommand();
            connection.handler.postDelayed(this, 100);
        } else if (connection.step == 2) {
            connection.sendSecondCommand();
            connection.handler.postDelayed(this, 100);
        } else if (connection.step == 3) {
            connection.sendThirdCommand();
            connection.handler.postDelayed(this, 100);
        } else {
            // The fourth run does not post itself again, which ends the chain.
            connection.handler.removeCallbacks(this);
        }
    }

}
