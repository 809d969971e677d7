package dev.architectury.utils;

/** Stand-in for the platform's side: a client (with its own server) or a dedicated server. */
public enum Env {
    CLIENT, SERVER
}
