/*
 * Reads device status flags from one int, with one bit per flag.
 */
package com.garroren.robot.utils.ble.status;

public interface StatusBits {

    public static class StatusFlags {
        private int bits;

        public StatusFlags(int bits) {
            this.bits = bits;
        }

        /**
         * Shifts the chosen bit down to position 0: bits 19 (binary 10011) make ready, busy and
         * faulted all true.
         */
        private boolean testBit(int bitNumber) {
            return ((bits >> bitNumber) & 1) == 1;
        }

        public boolean isReady() {
            return testBit(0);
        }

        public boolean isBusy() {
            return testBit(1);
        }

        public boolean isFaulted() {
            return testBit(4);
        }


    }
}
