/*
 * Mutable holder for a page number, search keyword, sort field, sort direction and label, with no
 * validation on any setter.
 */
package com.sp.sdk.http;

public class PageQuery {

    /**
     * Stays 0 until setPageNo is called; the string fields stay null until they are set.
     */
    private int pageNo;
    private String keyword;
    private String sortBy;
    private String sortType;
    private String label;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
