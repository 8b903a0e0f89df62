/*
 * Declares an empty public class with no declared members.
 */
package com.plugin.logger;

public class LoggerRecoder {
}
