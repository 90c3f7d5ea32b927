// Stand-in for the Aliyun player SDK's error info (only passed to the code's error listeners).
package com.aliyun.player.bean;

/**
 * This is empty here; the SDK's ErrorInfo carries an error code and message.
 */
public class ErrorInfo {
}
