package com.qualerix.safetychecker.bean;

/**
 * Outcome of a device check: 0 passed, any other value names the failed check.
 */
public class SafetyCheckResultBean {

    private final int checkStatus;

    public SafetyCheckResultBean(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}
