/*
 * Declares an empty public class with no fields or methods.
 */
package com.dramenia.oprationcenter;

public class test {
}
