package com.bigkoo.convenientbanner.b;

/**
 * Stand-in for the banner library's holder creator (obfuscated com.bigkoo.convenientbanner.b.a):
 * a() makes a new page holder, a com.bigkoo.convenientbanner.b.b.
 */
public interface a {
    Object a();
}
