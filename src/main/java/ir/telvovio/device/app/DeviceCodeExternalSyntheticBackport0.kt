package ir.telvovio.device.app
