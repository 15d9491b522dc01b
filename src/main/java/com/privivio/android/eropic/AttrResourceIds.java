/*
 * Declares an empty final class with no fields or methods.
 */
package com.privivio.android.eropic;

public final class AttrResourceIds {
}
