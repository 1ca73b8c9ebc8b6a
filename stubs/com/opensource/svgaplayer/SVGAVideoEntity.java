/*
 * Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (a parsed SVGA animation in the SVGA
 * player library, which is not on the build's classpath). The stand-in parser never makes one.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
