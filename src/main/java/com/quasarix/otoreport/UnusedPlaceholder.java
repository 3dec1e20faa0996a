/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quasarix.otoreport;

class UnusedPlaceholder {
}
