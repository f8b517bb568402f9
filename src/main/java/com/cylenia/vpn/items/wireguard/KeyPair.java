package com.cylenia.vpn.items.wireguard;

/**
 * A Curve25519 key pair for WireGuard: the public key is derived from the private key by the
 * tunnel library's com.wireguard.crypto.KeyPair.
 */
public final class KeyPair {
    public final Key privateKey;
    public final Key publicKey;

    public KeyPair(Key privateKey) throws KeyFormatException {
        this.privateKey = privateKey;
        try {
            com.wireguard.crypto.KeyPair pair =
                    new com.wireguard.crypto.KeyPair(com.wireguard.crypto.Key.fromBytes(privateKey.bytes));
            this.publicKey = new Key(pair.getPublicKey().getBytes());
        } catch (com.wireguard.crypto.KeyFormatException e) {
            throw new KeyFormatException();
        }
    }
}
