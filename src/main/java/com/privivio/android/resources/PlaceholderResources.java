/*
 * Declares an empty final class with no fields or methods.
 */
package com.privivio.android.resources;

public final class PlaceholderResources {
}
