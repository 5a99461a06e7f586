// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.wiki;

/**
 * The wiki renderer's engine. The renderer is not rebuilt: the stand-in's WikiTranslator does
 * plain work, and the engine holds nothing.
 */
public class WikiEngine {
}
