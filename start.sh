#!/usr/bin/env bash
# The start command: builds, starts stubs/server on a free local port and runs the app under
# Robolectric (tools/start/StartApp.java). It prints the launcher screen's texts and writes
# a screenshot (default target/launcher.png; ./start.sh path.png to choose). The whole run's
# log (the app's own logging included) goes to target/start.log.
set -euo pipefail
cd "$(dirname "$0")"
shot=$(realpath -m "${1:-target/launcher.png}")
mkdir -p target; log=target/start.log
if mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screenshot="$shot" > "$log" 2>&1; then
  sed -n '/^stubs\/server on/p; /^=== /,/^screenshot: /p' "$log"
else
  tail -60 "$log"; echo "start failed; the whole log is in $log"; exit 1
fi
