/*
 * Declares an empty class with no fields or methods.
 */
package com.pelsavel.friendstochat.fragment;

public class TestClass {
}
