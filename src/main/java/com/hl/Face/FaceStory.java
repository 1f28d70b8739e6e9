package com.hl.Face;

/**
 * Face 27: FaceManager and FaceGaps dispatch to it, but nothing enters it; empty as FaceChooseMode.
 */
public class FaceStory extends FaceChooseMode{
}
