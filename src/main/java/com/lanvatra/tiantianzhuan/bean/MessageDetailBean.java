package com.lanvatra.tiantianzhuan.bean;

public class MessageDetailBean {
}
