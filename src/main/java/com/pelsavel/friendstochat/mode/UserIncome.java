/*
 * Declares six private string fields and is serializable, but has no constructor, getter or
 * setter.
 */
package com.pelsavel.friendstochat.mode;

import java.io.Serializable;

public class UserIncome implements Serializable {
    private String id;
    private String dicCode;
    private String dicKey;
    private String dicValue;
    private String orderNum;
    private String isSelect;
}
