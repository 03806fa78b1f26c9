#!/usr/bin/env bash
# The start command: builds, starts stubs/server on a free local port and runs the app under
# Robolectric (tools/start/StartApp.java). It prints the launcher screen's texts, runs the steps
# given as arguments (tap=TEXT, type=TEXT, search, back, downloads), printing the screen after each, and
# writes a screenshot of the last screen (target/launcher.png, or START_SCREENSHOT=path).
# The whole run's log (the app's own logging, Robolectric's logcat, included) goes to target/start.log.
set -euo pipefail
cd "$(dirname "$0")"
shot=$(realpath -m "${START_SCREENSHOT:-target/launcher.png}")
steps=$(IFS='|'; echo "$*")
mkdir -p target; log=target/start.log; screen=$(realpath -m target/start-screen.txt)
rm -f "$screen"
if mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screenshot="$shot" \
    -Dstart.transcript="$screen" -Dstart.steps="$steps" -Drobolectric.logging=stdout > "$log" 2>&1; then
  cat "$screen"
else
  tail -60 "$log"; echo "start failed; the whole log is in $log"; exit 1
fi
