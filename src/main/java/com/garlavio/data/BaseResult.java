/*
 * Common response envelope. rc carries the outcome code, msg a message, requestId an identifier
 * and page optional paging info; subclasses add a typed data payload. Helper methods turn rc into
 * checks, and hasMorePage and isFirstPage read the Page. Only page and rc have setters here.
 */
package com.garlavio.data;

public class BaseResult {
    public static final int $stable = 8;
    private String msg;
    private Page page;
    private String requestId;
    /**
     * Starts at -100001, which matches none of the codes the helper methods test. An envelope
     * whose rc was never set is therefore neither a success nor any of the token or app-key cases.
     */
    private int rc = -100001;

    public final String getMsg() {
        return this.msg;
    }

    public final Page getPage() {
        return this.page;
    }

    public final int getRc() {
        return this.rc;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    /**
     * A missing currentPage counts as page 1 and a missing totalPage as 0, so with no total there
     * is never a next page. Example: current 2 with total 5 returns true; current 5 with total 5
     * returns false.
     */
    public boolean hasMorePage() {
        int current;
        Page page = this.page;
        if (page == null) {
            return false;
        }
        Integer currentPage = page.getCurrentPage();
        int total = 0;
        if (currentPage != null) {
            current = currentPage.intValue();
        } else {
            current = 1;
        }
        Integer totalPage = page.getTotalPage();
        if (totalPage != null) {
            total = totalPage.intValue();
        }
        if (current < total) {
            return true;
        }
        return false;
    }

    public boolean isAccessTokenInvalid() {
        return this.rc == -9999;
    }

    public boolean isAccessTokenMissing() {
        return this.rc == 0;
    }

    public boolean isAppKeyInvalid() {
        return this.rc == -9997;
    }

    /**
     * True when there is no Page at all or currentPage equals 1. A Page whose currentPage is null
     * is read as 0 here, so it is not the first page, whereas hasMorePage reads the same null as
     * 1.
     */
    public final boolean isFirstPage() {
        int current;
        Page page = this.page;
        if (page != null) {
            Integer currentPage = page.getCurrentPage();
            if (currentPage != null) {
                current = currentPage.intValue();
            } else {
                current = 0;
            }
            if (current == 1) {
                return true;
            }
        }
        if (this.page == null) {
            return true;
        }
        return false;
    }

    public boolean isRefreshTokenInvalid() {
        return this.rc == -8888;
    }

    /**
     * Both rc 1 and rc 2 count as success; every other value, including the default, does not.
     */
    public boolean isSucceed() {
        int rc = this.rc;
        if (rc == 1 || rc == 2) {
            return true;
        }
        return false;
    }

    /**
     * Falls back to the literal "error" only when msg is null; an empty msg is returned as is.
     */
    public String msgForUi() {
        String msg = this.msg;
        if (msg == null) {
            return "error";
        }
        return msg;
    }

    public final void setPage(Page page) {
        this.page = page;
    }

    public final void setRc(int rc) {
        this.rc = rc;
    }

    public String toString() {
        String requestId = this.requestId;
        int rc = this.rc;
        String msg = this.msg;
        Page page = this.page;
        return "BaseResult(requestId=" + requestId + ", rc=" + rc + ", msg=" + msg + ", page=" + page + ")";
    }
}
