#!/usr/bin/env bash
# Installs Debian's MariaDB when it is missing, starts it, and creates the database, its user and
# the resources table named by database.properties. It may run again without harm.
set -euo pipefail
cd "$(dirname "$0")/.."

setting() { sed -n "s/^$1=//p" database.properties; }
db=$(setting basedatos); usr=$(setting usuario); pwd=$(setting clave)

if ! [ -x /usr/sbin/mariadbd ]; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	service mariadb start
fi

mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\` CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$usr'@'localhost' IDENTIFIED BY '$pwd';
GRANT ALL PRIVILEGES ON \`$db\`.* TO '$usr'@'localhost';
SQL
mariadb "$db" < db/schema.sql
