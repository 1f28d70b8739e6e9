package com.hl.Face;

/**
 * Only constructed by MC.InitClass; nothing reads it.
 */
public class KeysHint {
}
