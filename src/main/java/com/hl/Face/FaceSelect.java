package com.hl.Face;

/**
 * Face 25: FaceManager and FaceGaps dispatch to it, but nothing enters it; empty as FaceChooseMode.
 */
public class FaceSelect extends FaceChooseMode{
}
