#!/bin/sh
# Makes the tests' sample assets: Resources/app.js.bin, a short sample text encrypted as the app's
# assets are (AES-128/CBC/PKCS5, the zero salt as IV) with the ti.cloak stand-in's key, the first
# half of SHA-256 of the 16-byte zero salt; and Resources/alloy.js.bin, plain bytes that do not decrypt.
cd "$(dirname "$0")"
key=$(head -c 16 /dev/zero | sha256sum | cut -c1-32)
printf 'Ti.API.info("sample app.js");' |
	openssl enc -aes-128-cbc -K "$key" -iv 00000000000000000000000000000000 -out Resources/app.js.bin
printf 'not encrypted' > Resources/alloy.js.bin
