#!/bin/sh
# Regenerates the key material of the stand-in backend and the app's two raw key stores.
# Run from the project root: sh stubs/backend/make-keystores.sh
#
#   stubs/backend/server.p12        the stand-in's key pair, self-signed for localhost / 127.0.0.1 and the upload host (PKCS12, password "standin")
#   stubs/backend/server-trust.p12  the client certificate the stand-in accepts (PKCS12, password "standin")
#   src/main/res/raw/mykeystore     the app's client key pair (PKCS12 in the older 3DES/SHA-1 encoding that every Android
#                                   version reads, password "KEYSTORE_PASSWORD", as NetworkApi loads it)
#   src/main/res/raw/mytruststore   the stand-in's certificate (BKS, password "TRUSTSTORE_PASSWORD", as NetworkApi loads it)
#
# BKS needs the BouncyCastle provider; BCPROV names its jar (default: the one Maven keeps in ~/.m2).
set -e
BCPROV=${BCPROV:-$HOME/.m2/repository/org/bouncycastle/bcprov-jdk18on/1.86/bcprov-jdk18on-1.86.jar}
DIR=stubs/backend
RAW=src/main/res/raw
TMP=$(mktemp -d)
trap 'rm -rf "$TMP"' EXIT
rm -f $DIR/server.p12 $DIR/server-trust.p12 $RAW/mykeystore $RAW/mytruststore
mkdir -p $RAW

keytool -genkeypair -keystore $DIR/server.p12 -storetype PKCS12 -storepass standin -keypass standin \
  -alias server -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=localhost" -ext "SAN=dns:localhost,ip:127.0.0.1,dns:www.filestackapi.com"
keytool -exportcert -keystore $DIR/server.p12 -storepass standin -alias server -file "$TMP/server.crt"

keytool -J-Dkeystore.pkcs12.legacy -genkeypair -keystore $RAW/mykeystore -storetype PKCS12 -storepass KEYSTORE_PASSWORD -keypass KEYSTORE_PASSWORD \
  -alias client -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=app client"
keytool -exportcert -keystore $RAW/mykeystore -storepass KEYSTORE_PASSWORD -alias client -file "$TMP/client.crt"

keytool -importcert -noprompt -keystore $DIR/server-trust.p12 -storetype PKCS12 -storepass standin \
  -alias client -file "$TMP/client.crt"
keytool -importcert -noprompt -keystore $RAW/mytruststore -storetype BKS -storepass TRUSTSTORE_PASSWORD \
  -providerclass org.bouncycastle.jce.provider.BouncyCastleProvider -providerpath "$BCPROV" \
  -alias server -file "$TMP/server.crt"
