// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.task.service;

/**
 * The stand-in's TaskService: it keeps its objects in memory.
 */
public class TaskService {
}
