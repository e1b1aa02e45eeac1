/*
 * A class with no fields or methods that implements Serializable.
 */
package com.pelsavel.friendstochat.mode.FacilitatLine;

import java.io.Serializable;

public class FacilitatLineModel implements Serializable {
}
