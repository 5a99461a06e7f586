// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.wiki.service;

/**
 * The stand-in's WikiService: it keeps its objects in memory.
 */
public class WikiService {
}
