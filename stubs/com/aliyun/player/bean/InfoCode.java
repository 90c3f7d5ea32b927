// Stand-in for the Aliyun player SDK's info codes the code compares with.
package com.aliyun.player.bean;

/**
 * Only three codes exist here; the SDK enum has many more.
 */
public enum InfoCode {
    AutoPlayStart, LoopingStart, CurrentPosition
}
