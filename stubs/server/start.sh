#!/usr/bin/env bash
# The start command: starts the platform stand-in on loopback and launches the app from its launcher intent
# under Robolectric (src/test/java/com/unicom/host/StartApp.java), signing in as the shipped chief (or the user given).
# Usage: bash stubs/server/start.sh [username] [password]
set -euo pipefail
cd "$(dirname "$0")/../.."
port=${PORT:-19897}
mkdir -p target
java stubs/server/PlatformServer.java "$port" stubs/server/data target/posted.log > target/platform-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 1 60); do (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.5; done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Djinhuariver.server="http://127.0.0.1:$port/" -Djinhuariver.noticeServer="http://127.0.0.1:$port/" -Dstart.user="${1:-chief}" -Dstart.password="${2:-chief123}" \
  -DredirectTestOutput=false
