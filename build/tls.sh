#!/usr/bin/env bash
# Run by Maven at generate-test-resources: a key and certificate for the stand-in servers' host names,
# a trust store holding it, and a hosts file that maps those names to this machine (127.0.0.1).
# The tests and the start command read them through JVM properties (the pom's test.jvm.args).
set -euo pipefail
d=$1; hosts="app.mall-api.example api.parking.example carpark.shopping.example"
mkdir -p "$d"
if [ ! -f "$d/trust.jks" ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=app.mall-api.example" \
    -ext "SAN=$(printf 'dns:%s,' $hosts | sed 's/,$//')" -storetype JKS -keystore "$d/server.jks" \
    -storepass changeit -keypass changeit 2>/dev/null
  keytool -exportcert -rfc -alias stub -keystore "$d/server.jks" -storepass changeit -file "$d/stub.pem" 2>/dev/null
  keytool -importcert -noprompt -alias stub -file "$d/stub.pem" -storetype JKS -keystore "$d/trust.jks" -storepass changeit 2>/dev/null
fi
printf '127.0.0.1 localhost\n127.0.0.1 %s\n' "$hosts" > "$d/hosts"
