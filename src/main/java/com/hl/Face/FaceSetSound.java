package com.hl.Face;

/**
 * Face 24: FaceManager and FaceGaps dispatch to it, but nothing enters it; empty as FaceChooseMode.
 */
public class FaceSetSound extends FaceChooseMode{
}
