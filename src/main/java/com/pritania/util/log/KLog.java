package com.pritania.util.log;

/**
 * = com.lanrotro.log.KLog
 */
public class KLog extends com.lanrotro.log.KLog {
}
