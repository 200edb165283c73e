/*
 * Declares an empty abstract base type that has no members or behavior.
 */
package com.telmerel.apphelper;

public abstract class AdBase {
}
