/*
 * Wraps a single string value whose getter returns "" in place of null.
 */
package com.pelsavel.friendstochat.mode;

public class SchoolDetail {
    private String dicValue;

    public String getDicValue() {
        return dicValue == null ? "" : dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }
}
