#!/usr/bin/env bash
# The start command: builds, starts stubs/server on a free local port and runs the app under
# Robolectric (tools/start/StartApp.java). It prints the launcher screen's texts and writes
# a screenshot (default target/launcher.png; ./start.sh path.png to choose).
set -euo pipefail
cd "$(dirname "$0")"
shot=$(realpath -m "${1:-target/launcher.png}")
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screenshot="$shot"
