/*
 * A single process-wide counter: the synchronized nextSeq returns 1 through 10000 and then wraps
 * back to 1, and reset sets the counter to 0.
 */
package com.zenvonix.cblib.mirror.packet;

public class SequenceGenerator {

    private static SequenceGenerator instance = new SequenceGenerator();
    private int counter;

    private SequenceGenerator() {
        this.counter = 0;
    }

    public static SequenceGenerator getInstance() {
        return instance;
    }

    public synchronized int nextSeq() {
        if(counter < 0 || counter > 9999) {
            this.reset();
        }
        return ++counter;
    }

    public void reset() {
        counter = 0;
    }
}
