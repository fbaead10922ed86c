/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvito.sudokufun.views;

public class Try {

}
