/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.pelsavel.friendstochat.mode;

public class AttentionEntity {
}
