#!/usr/bin/env bash
# Starts the app under Robolectric on a folder of audio files: tools/start.sh MUSIC_DIR [extra -D options]
set -euo pipefail
cd "$(dirname "$0")/.."
music=$(cd "${1:?usage: tools/start.sh MUSIC_DIR}" && pwd); shift
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.music="$music" "$@" || true
cat target/surefire-reports/stubs.start.StartApp-output.txt 2>/dev/null | grep -v "^\[Robolectric\] WARN"
grep -h -A30 "<<< \(FAILURE\|ERROR\)" target/surefire-reports/stubs.start.StartApp.txt 2>/dev/null | head -30 || true
