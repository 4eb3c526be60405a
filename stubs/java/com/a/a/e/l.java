package com.a.a.e;

/**
 * Stand-in for the image loader's request-manager tree node (obfuscated com.a.a.e.l), which
 * com.a.a.e.n implements; the app calls none of its members.
 */
public interface l {
}
