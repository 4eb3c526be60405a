/*
 * Parsed from the login check response. getStatus().getFlag() tells whether the user is signed in.
 */
package io.dcloud.jiemajia1.model;

public class Status {

    private StatusFlag status;

    public StatusFlag getStatus() {
        return status;
    }

    public static class StatusFlag {

        private boolean flag;

        public boolean getFlag() {
            return flag;
        }

    }
}
