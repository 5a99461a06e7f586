// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.filestorage.service;

/**
 * The stand-in's FileStorageService: it keeps its objects in memory.
 */
public class FileStorageService {
}
