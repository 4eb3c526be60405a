package com.bigkoo.convenientbanner.c;

/**
 * Stand-in for the banner library's page tap listener (obfuscated com.bigkoo.convenientbanner.c.b):
 * a(position) with the tapped page's real index.
 */
public interface b {
    void a(int position);
}
